/*
 * Reports that a project was marked complete or not complete. The project and the flag are fixed
 * at construction and exposed through the getters.
 */
package im.doit.doitim.event;

import im.doit.doitim.api.model.Project;

public class CompleteProjectEvent extends Event {
    private Project project;
    private boolean isComplete;

    public CompleteProjectEvent(String call, Project project, boolean isComplete) {
        super(call);
        this.project = project;
        this.isComplete = isComplete;
    }

    public Project getProject() {
        return project;
    }

    public boolean isComplete() {
        return isComplete;
    }
}
