/*
 * Abstract base that takes on the EntitySession contract and leaves implementing it to subclasses.
 */
package app.data.store;

import app.persistence.EntitySession;

public abstract class DataStore implements EntitySession {
}
