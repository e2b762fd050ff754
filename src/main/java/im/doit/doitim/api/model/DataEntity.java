/*
 * Requires every implementer to supply a title string.
 */
package im.doit.doitim.api.model;

public interface DataEntity {

    String getTitle();
}
