/*
 * Integer resource ids named for a saved-state registry owner and a view-model store owner.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
    public static final int view_tree_saved_state_registry_owner = 2131363499;

    public static final int view_tree_view_model_store_owner = 2131363500;
}
