/*
 * Requires implementers to report through isGroup whether they represent a group.
 */
package im.doit.doitim.api.model;

public interface MingleEntity {

    boolean isGroup();

}
