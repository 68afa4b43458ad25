package markers;

/**
 * Declares no methods; it tags the component that injects services.
 */
public interface ServiceMarker {
}
