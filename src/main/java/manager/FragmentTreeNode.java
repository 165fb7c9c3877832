package manager;

/**
 * A node of the fragment tree that the image requests follow.
 */
public interface FragmentTreeNode {
}
