package fragments;

/**
 * Names a fragment class whose views get a semantic type.
 */
public interface FragmentHandler {
    Class getSupportMapFragmentClass();
}
