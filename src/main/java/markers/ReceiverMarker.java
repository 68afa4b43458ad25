package markers;

/**
 * Declares no methods; it tags the component that injects broadcast receivers.
 */
public interface ReceiverMarker {
}
