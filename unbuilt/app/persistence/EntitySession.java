/*
 * Closable session that starts queries either from a class or from a selection of components.
 */
package app.persistence;

import app.component.AppComponent;
import app.query.Query;

public interface EntitySession extends AutoCloseable {
    Query from(Class cls);

    Query select(Class cls, AppComponent... components);
}
