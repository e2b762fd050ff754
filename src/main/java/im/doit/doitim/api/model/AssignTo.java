package im.doit.doitim.api.model;

/**
 * The assignee criterion of a Filter, kept as JSON in filters.assign_to. Nothing reads its content.
 */
public class AssignTo {
}
