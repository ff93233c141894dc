package group;

/**
 * The group-manage screen as its presenter holds it.
 */
public interface GroupManageView {
}
