package im.doit.doitim.api.model;

/**
 * The sender criterion of a Filter, kept as JSON in filters.senders. Nothing reads its content.
 */
public class Senders {
}
