package im.doit.doitim.api.model;

import java.io.Serializable;

/**
 * An attachment of a task or project (key "medias"). Nothing reads its content, so it has no
 * fields; it is Serializable because a Project travels in Intent extras.
 */
public class Media implements Serializable {
}
