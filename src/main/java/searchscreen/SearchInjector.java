package searchscreen;

/**
 * Marker for the activity component that injects this screen's activity; it declares no members.
 */
public interface SearchInjector {
}
