/*
 * Applies the shared date formatting and overdue rules to projects, always passing the all-day
 * flag as true. Archived, completed or trashed projects are never flagged as overdue.
 * formatStartAtForEditView builds the edit-screen schedule label from the plan state the project
 * is in.
 */
package im.doit.doitim.ui.helper.utils;

import im.doit.doitim.R;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.utils.DateUtils;

import java.util.Calendar;

public class ProjectUiHelper extends BaseUIHelper {

    public static boolean startAtIsOverdue(Project p) {
        return (!(p.isArchived() || p.isCompleted() || p.isTrashed())) ? (startAtIsOverdue(
                p.getStartAt(),
                true)) : false;
    }

    /**
     * isNotShowEndAt resolves to the BaseTimestampsEntity overload here, so a project with any of
     * the three closed states shows no overdue end.
     */
    public static boolean endAtIsOverdue(Project project) {
        return !isNotShowEndAt(project) && endAtIsOverdue(project.getEndAt());
    }

    public static String formatEndAtForList(Project project) {
        return isNotShowEndAt(project) ? null : endAtForListMessage(project.getEndAt());
    }

    /**
     * For a today project, the label is the today word when the start falls today, or the start
     * date when it lies before today. A start after today adds neither, which leaves an empty
     * string. Projects in none of the four states also get an empty string.
     */
    public static String formatStartAtForEditView(Project t) {
        String message = "";
        if (t.isToday()) {
            StringBuilder startAtMessage = new StringBuilder();
            if (DateUtils.isToday(t.getStartAt())) {
                startAtMessage.append(ViewUtils.getText(R.string.today));
            }
            Calendar date = t.getStartAt();
            if (DateUtils.before(date, DateUtils.startOfToday(), true)) {
                startAtMessage.append(DateUtils.format(date, true));
            }
            message = startAtMessage.toString();
        } else if (t.isNext()) {
            message = ViewUtils.getText(R.string.next);
        } else if (t.isSomeday()) {
            message = ViewUtils.getText(R.string.someday);
        } else if (t.isSchedule()) {
            message = ViewUtils.getText(R.string.scheduled) + " " + DateUtils
                    .format(t.getStartAt(), true);
        }
        return message;
    }

    public static String formatEndAt(Project t) {
        return DateUtils.format(t.getEndAt(), true);
    }
}
