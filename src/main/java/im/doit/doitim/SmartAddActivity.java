package im.doit.doitim;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.cache.Store;
import im.doit.doitim.data.DataManager;
import im.doit.doitim.data.model.enums.Attribute;
import im.doit.doitim.ui.helper.utils.TaskUtils;
import im.doit.doitim.utils.CollectionUtils;
import im.doit.doitim.utils.SmartAddUtils;
import im.doit.doitim.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Adds a task from one typed line; opened from the ongoing notification and the widgets' add
 * buttons. SmartAddUtils reads the start date and time, the due date after a due keyword and the
 * context out of the line, and what is left is the title. Without a start date the task goes to
 * the inbox.
 */
public class SmartAddActivity extends AppCompatActivity {
    private static final String DUE_KEYWORD = "(?i)(^|\\s)(due(\\s+(at|on))?|deadline|end\\s*line)(?=\\s|$)";

    private EditText mInputET;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The process may be new; SmartAddUtils reads the user's week start.
        if (App.user() == null) {
            App.get().setUser(DataManager.getInstance().loadUser());
        }
        if (!App.isLogin()) {
            startActivity(new Intent(this, StartActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_smart_add);
        // The dialog theme's title view has the id title too, so the line is found in the content.
        mInputET = (EditText) findViewById(android.R.id.content).findViewById(R.id.title);
        if (savedInstanceState == null) {
            mInputET.setText(Store.getInstance().getSmartAddLastInput());
        }
        findViewById(R.id.smart_add_btn).setOnClickListener(v -> save());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A line left unsaved is offered again next time.
        Store.getInstance().setSmartAddLastInput(mInputET.getText().toString());
    }

    private void save() {
        SmartAddUtils utils = SmartAddUtils.getInstance();
        String text = mInputET.getText().toString();
        // The due date is read first and taken out, so it is not read again as the start date.
        SmartAddUtils.SmartAddDate endAt = utils.parseEndAt(text);
        if (endAt != null) {
            text = strip(text, endAt, true).replaceFirst(DUE_KEYWORD, " ");
        }
        SmartAddUtils.SmartAddDate startAt = utils.parseStartAt(text);
        text = strip(text, startAt, false);

        TaskContext context = null;
        List<String> names = new ArrayList<>();
        for (TaskContext c : DataManager.getInstance().findAllNotDeletedTaskContexts()) {
            names.add(c.getName());
        }
        List<SmartAddUtils.SmartAddTaskContext> contexts = utils.parseContext(text, names);
        if (CollectionUtils.isNotEmpty(contexts)) {
            context = DataManager.getInstance().findContextByName(contexts.get(0).name);
            text = text.replace(contexts.get(0).nameStringWithPrefix, " ");
        }

        String title = text.replaceAll("\\s+", " ").trim();
        if (StringUtils.isEmpty(title)) {
            mInputET.setText(null);
            mInputET.setHint(R.string.title_required);
            return;
        }
        Task task = TaskUtils.createTask(null, null, null, context);
        task.setTitle(title);
        task.setAllDay((startAt == null || startAt.allDay) && (endAt == null || endAt.allDay));
        if (startAt != null) {
            task.setAttribute(Attribute.plan);
            task.setStartAt(startAt.date);
        }
        if (endAt != null) {
            task.updateEndAt(endAt.date);
        }
        task.initPos();
        task.setCreated(Calendar.getInstance());
        DataManager.getInstance().saveTask(task, null);
        App.refreshWidget();
        mInputET.setText(null);
        finish();
    }

    /**
     * A parse result keeps only the last phrase it read, so the line is parsed again until no
     * date or time phrase is left in it.
     */
    private static String strip(String text, SmartAddUtils.SmartAddDate date, boolean due) {
        SmartAddUtils utils = SmartAddUtils.getInstance();
        while (date != null && date.dateStringWithPrefix != null && text.contains(date.dateStringWithPrefix)) {
            text = text.replace(date.dateStringWithPrefix, " ");
            date = due ? utils.parseEndAt(text) : utils.parseStartAt(text);
        }
        return text;
    }
}
