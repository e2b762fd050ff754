package im.doit.doitim.api.model;

/**
 * The body of DoitApi.signup (POST users). No screen fills it in yet.
 */
public class Register {
}
