/*
 * Lists two server kinds, international and china, without extra data.
 */
package im.doit.doitim.data.model;

public enum ServerType {
    international,
    china
}
