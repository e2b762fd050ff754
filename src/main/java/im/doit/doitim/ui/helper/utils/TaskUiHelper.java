/*
 * Formats task fields for the task detail and list views: tags, repeat rule, estimated and spent
 * minutes, priority color, label and icon, start and end labels, and reminder ranges. List labels
 * and overdue flags defer to BaseUIHelper. When a task repeats, the repeater's end date replaces
 * the task's end date, and the task gets no start label. Priorities map through Constants, and the
 * three priority lookups fall back differently: unknown values get the high color and icon but the
 * none label.
 */
package im.doit.doitim.ui.helper.utils;

import im.doit.doitim.Constants;
import im.doit.doitim.R;
import im.doit.doitim.api.model.Repeater;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.Calendar;
import java.util.List;

public class TaskUiHelper extends BaseUIHelper {

    /**
     * Joins tags with " , " between them and nothing after the last one, so [a, b] gives "a , b".
     * A task with no tags gives an empty string, not null.
     */
    public static String formatTagsForDetail(Task t) {
        StringBuilder tags = new StringBuilder();
        if (CollectionUtils.isNotEmpty(t.getTags())) {
            List<String> list = t.getTags();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                String item = list.get(i);
                tags.append(item);
                if (i != size - 1) {
                    tags.append(" , ");
                }
            }
        }
        return tags.toString();
    }

    public static String formatEndAt(Task t) {
        return DateUtils.format(t.getEndAt(), t.isAllDay());
    }

    /**
     * Returns null for a non-repeating task, a mode with no branch here, or a rule whose text
     * comes back empty. When the repeater has an end date, the rule text and the formatted end
     * date are combined through the until format string.
     */
    public static String formatRepeat(Task task) {
        String result = null;
        if (task.isRepeat()) {
            Repeater.RepeaterMode mode = task.getRepeater().getMode();
            if (Repeater.RepeaterMode.daily.equals(mode)) {
                result = task.getRepeater().getDaily().formatRepeater();
            } else if (Repeater.RepeaterMode.weekly.equals(mode)) {
                result = task.getRepeater().getWeekly().formatRepeater();
            } else if (Repeater.RepeaterMode.monthly.equals(mode)) {
                result = task.getRepeater().getMonthly().formatRepeater();
            } else if (Repeater.RepeaterMode.yearly.equals(mode)) {
                result = task.getRepeater().getYearly().formatRepeater();
            }
            if (StringUtils.isNotEmpty(result)) {
                if (task.getRepeater().getEndsOn() != null) {
                    String date = DateUtils.formatDate(task.getRepeater().getEndsOn());
                    result = ViewUtils
                            .format(ViewUtils.getText(R.string.until_formatter), result, date);
                }
            } else {
                result = null;
            }
        }
        return result;
    }

    /**
     * Zero is treated as not set and gives null. Any other value goes through formatMinuteToHM, so
     * 90 gives 1 hour and 30 minutes.
     */
    public static String formatEstimatedTimeForDetail(Task t) {
        return t.getEstimatedTime() == 0 ? null : formatMinuteToHM(t.getEstimatedTime());
    }

    public static String formatSpentTimeForDetail(Task t) {
        return t.getSpentTime() == 0 ? null : formatMinuteToHM(t.getSpentTime());
    }

    /**
     * In this chained comparison, any value other than none, low or medium, including out-of-range
     * ones, gets the high color.
     */
    public static int getPriorityColor(int priority) {
        return priority == Constants.PRI_NONE ? R.color.pri_n : priority
                == Constants.PRI_LOW ? R.color.pri_l : priority == Constants.PRI_MEDIUM ? R.color.pri_m : R.color.pri_h;
    }

    /**
     * Returns a string resource id, not text. Unknown values share the none label.
     */
    public static int formatPriority(int priority) {
        int result;
        switch (priority) {
            case Constants.PRI_LOW:
                result = R.string.priority_low;
                break;
            case Constants.PRI_MEDIUM:
                result = R.string.priority_medium;
                break;
            case Constants.PRI_HIGH:
                result = R.string.priority_high;
                break;
            case Constants.PRI_NONE:
            default:
                result = R.string.none;
        }

        return result;
    }

    public static int getPriorityIconForSelectDialog(int priority) {
        return priority == Constants.PRI_NONE ? R.drawable.icon_detailpage_edit_priority_none : priority
                == Constants.PRI_LOW ? R.drawable.icon_detailpage_edit_priority_low : priority
                == Constants.PRI_MEDIUM ? R.drawable.icon_detailpage_edit_priority_mid
                : R.drawable.icon_detailpage_edit_priority_high;
    }

    /**
     * States are tested in order, so a task takes the label of the first state it matches. A today
     * task shows its date when the start is before today; otherwise it shows the today word, plus
     * the date and time unless it is all-day. A planned task shows tomorrow only when the tomorrow
     * box is visible, otherwise scheduled, followed by the start date. Tasks in none of the listed
     * states get an empty string.
     */
    public static String formatStartAt(Task t) {
        String message = "";

        if (t.isInbox()) {
            message = ViewUtils.getText(R.string.inbox);
        } else if (t.isSomeday()) {
            message = ViewUtils.getText(R.string.someday);
        } else if (t.isWaitingMyself()) {
            message = ViewUtils.getText(R.string.waiting);
        } else if (t.isAssignment()) {
            StringBuilder sb = new StringBuilder();
            sb.append(ViewUtils.getText(R.string.waiting));
            if (t.getStartAt() != null) {
                sb.append(" ").append(DateUtils.format(t.getStartAt(), t.isAllDay()));
            }
            message = sb.toString();
        } else if (t.isNext()) {
            message = ViewUtils.getText(R.string.next);
        } else if (t.isToday()) {
            StringBuilder sb = new StringBuilder();
            Calendar date = t.getStartAt();
            if (DateUtils.before(date, DateUtils.startOfToday(), t.isAllDay())) {
                sb.append(DateUtils.format(date, t.isAllDay()));
            } else {
                // start_at is not before today, show today
                sb.append(ViewUtils.getText(R.string.today));
                if (!t.isAllDay()) {
                    sb.append(" ").append(DateUtils.formatDateHourMinute(date));
                }
            }
            message = sb.toString();
        } else if (Attribute.plan.equals(t.getAttribute())) {
            StringBuilder sb = new StringBuilder();
            if (t.isTomorrow() && BoxUtils.isTomorrowShow()) {
                sb.append(ViewUtils.getText(R.string.tomorrow));
            } else {
                sb.append(ViewUtils.getText(R.string.scheduled));
            }
            sb.append(" ").append(DateUtils.format(t.getStartAt(), t.isAllDay()));
            message = sb.toString();
        }

        return message;
    }

    public static String formatStartAtForList(Task t) {
        Calendar startAtTime = t.getStartAt();
        // Repeating tasks and tasks with no start get no list label.
        if (t.isRepeat() || startAtTime == null) {
            return null;
        }
        return BaseUIHelper.formatStartAtForList(startAtTime, t.isAllDay());
    }

    public static boolean startAtIsOverdue(Task t) {
        // Works like the project check, except that the task's own all-day flag is passed to the
        // comparison.
        return (!(t.isArchived() || t.isCompleted() || t.isTrashed())) ? (startAtIsOverdue(
                t.getStartAt(),
                t.isAllDay())) : false;
    }

    /**
     * For a repeating task, both the label and the overdue flag use the repeater's end date. A
     * repeater without an end date gives a null label and is not overdue.
     */
    public static String formatEndAtForList(Task t) {
        return isNotShowEndAt(t) ? null : t.isRepeat() ? BaseUIHelper
                .endAtForListMessage(t.getRepeater().getEndsOn()) : BaseUIHelper
                .endAtForListMessage(t.getEndAt());
    }

    public static boolean endAtIsOverdue(Task t) {
        return isNotShowEndAt(t) ? false : t.isRepeat() ? BaseUIHelper
                .endAtIsOverdue(t.getRepeater().getEndsOn())
                : BaseUIHelper.endAtIsOverdue(t.getEndAt());
    }

    /**
     * A timestamp of 0 means unset. If both are unset the result is null, and an unset side shows
     * as a slash. For example, start only gives "<start> - /", and end only gives "/  - <end>"
     * with two spaces.
     */
    public static String formatReminderForNotice(long timeRepeatStart, long timeRepeatEnd,
            boolean isAllDay) {
        if ((timeRepeatStart == 0) && (timeRepeatEnd == 0)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        if (timeRepeatStart == 0) {
            sb.append("/").append(" ");
        } else {
            sb.append(getTimeString(timeRepeatStart, isAllDay));
        }
        if (timeRepeatEnd == 0) {
            sb.append(" - ").append("/");
        } else {
            sb.append(" - ").append(getTimeString(timeRepeatEnd, isAllDay));
        }
        return sb.toString();
    }

    /**
     * Converts the raw timestamp through DateUtils.convertToDate and passes the all-day flag to
     * DateUtils.format.
     */
    private static String getTimeString(long timestamp, boolean isAllDay) {
        return DateUtils.format(DateUtils.convertToDate(timestamp), isAllDay);
    }
}
