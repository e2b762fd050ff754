/*
 * Defines the remote REST API as a Retrofit interface. Each method pairs an HTTP verb with a
 * relative path, and the path is resolved against ApiConfig.getBaseUrl() at the moment
 * Builder.createService runs. Request bodies are either model objects or the small uuid/flag/usn
 * maps built by the *Parser classes, and JsonFormat's shared Gson converts them. Builder makes an
 * OkHttp client with 60-second timeouts. When an auth token is given, the client also gets an
 * interceptor that adds Authorization, Accept and User-Agent headers. Every call returns an RxJava
 * Observable that is subscribed on the io scheduler.
 */
package im.doit.doitim.data.remote;

import android.os.Build;

import com.google.gson.Gson;

import im.doit.doitim.App;
import im.doit.doitim.api.model.Box;
import im.doit.doitim.api.model.Goal;
import im.doit.doitim.api.model.Project;
import im.doit.doitim.api.model.Register;
import im.doit.doitim.api.model.StandardResponse;
import im.doit.doitim.api.model.SubTask;
import im.doit.doitim.api.model.SyncResponse;
import im.doit.doitim.api.model.Tag;
import im.doit.doitim.api.model.Task;
import im.doit.doitim.api.model.TaskContext;
import im.doit.doitim.api.model.UserResponse;
import im.doit.doitim.api.model.user.Data;
import im.doit.doitim.data.util.JsonFormat;
import im.doit.doitim.utils.DateUtils;
import im.doit.doitim.utils.LocalSettings;
import im.doit.doitim.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import rx.Observable;
import rx.schedulers.Schedulers;

public interface DoitApi {

    /**
     * user
     */
    @POST("users")
    Observable<UserResponse> signup(@Body Register user);

    /**
     * There is no body or parameter, so the request carries credentials only when the service was
     * built with createService(token).
     */
    @GET("users/login")
    Observable<UserResponse> login();

    @GET("calendar/pull")
    Observable<StandardResponse> syncGcal();

    @PUT("users/update")
    Observable<StandardResponse> updateUser(@Body Data user);


    /**
     * check out from server
     */
    @GET("checkout")
    Observable<SyncResponse> checkout();


    /**
     * sync
     */
    static final int DEFAULT_MAX_SYNC_SIZE = 512;

    /**
     * Both values go in the query string. Retrofit leaves out a query parameter whose value is
     * null, so passing a null length sends no length at all; DEFAULT_MAX_SYNC_SIZE is the constant
     * meant for it.
     */
    @GET("pull")
    Observable<SyncResponse> sync(@Query("usn") Long usn, @Query("length") Integer length);

    enum SyncState {
        HAS_MORE,
        NO_MORE,
        ERROR
    }

    /**
     * TASK
     */
    @PUT("tasks/update")
    Observable<StandardResponse> updateTask(@Body Task task);

    /**
     * The HashMap bodies here have the shape built by TaskParser: uuid, repeat_no, one status flag
     * and usn, rather than a whole Task.
     */
    @PUT("tasks/complete")
    Observable<StandardResponse> completeTask(@Body HashMap<String, Object> task);

    @PUT("tasks/uncomplete")
    Observable<StandardResponse> uncompleteTask(@Body HashMap<String, Object> task);

    @PUT("tasks/trash")
    Observable<StandardResponse> trashTask(@Body HashMap<String, Object> task);

    @PUT("tasks/untrash")
    Observable<StandardResponse> untrashTask(@Body HashMap<String, Object> task);

    @POST("tasks")
    Observable<StandardResponse> createTask(@Body Task task);

    /**
     * Task context
     */
    @POST("contexts")
    Observable<StandardResponse> createTaskContext(@Body TaskContext taskContext);

    /**
     * Paths are relative and start without a slash, so they keep the base URL's api/4/ segment. A
     * leading slash would resolve them from the host root instead. Trailing slashes are sent as
     * written.
     */
    @PUT("contexts/update/")
    Observable<StandardResponse> updateTaskContext(@Body TaskContext taskContext);

    @PUT("contexts/delete/")
    Observable<StandardResponse> deleteTaskContext(@Body HashMap<String, Object> task);

    /**
     * box
     */
    @PUT("boxes/update")
    Observable<StandardResponse> updateBox(@Body Box box);

    /**
     * project
     */
    @PUT("projects/update/")
    Observable<StandardResponse> updateProject(@Body Project project);

    /**
     * These bodies follow ProjectParser's maps, which hold uuid, the flag and usn.
     */
    @PUT("projects/complete/")
    Observable<StandardResponse> completeProject(@Body HashMap<String, Object> project);

    @PUT("projects/uncomplete/")
    Observable<StandardResponse> uncompleteProject(@Body HashMap<String, Object> project);

    @PUT("projects/trash/")
    Observable<StandardResponse> trashProject(@Body HashMap<String, Object> project);

    @PUT("projects/untrash/")
    Observable<StandardResponse> untrashProject(@Body HashMap<String, Object> project);

    @POST("projects")
    Observable<StandardResponse> createProject(@Body Project project);

    /**
     * tag
     */
    @POST("tags")
    Observable<StandardResponse> createTag(@Body Tag tag);

    /**
     * subtask
     */
    @PUT("subtasks/update/")
    Observable<StandardResponse> updateSubTask(@Body SubTask subtask);

    @POST("subtasks")
    Observable<StandardResponse> createSubTask(@Body SubTask subtask);

    /**
     * These bodies follow SubTaskParser's maps.
     */
    @PUT("subtasks/complete/")
    Observable<StandardResponse> completeSubTask(@Body HashMap<String, Object> subtask);

    @PUT("subtasks/uncomplete/")
    Observable<StandardResponse> uncompleteSubTask(@Body HashMap<String, Object> subtask);

    @PUT("subtasks/delete/")
    Observable<StandardResponse> deleteSubTask(@Body HashMap<String, Object> subtask);

    /**
     * goal
     */
    @PUT("goals/update/")
    Observable<StandardResponse> updateGoal(@Body Goal goal);

    /**
     * These bodies follow GoalParser's maps.
     */
    @PUT("goals/complete/")
    Observable<StandardResponse> completeGoal(@Body HashMap<String, Object> goal);

    @PUT("goals/uncomplete/")
    Observable<StandardResponse> uncompleteGoal(@Body HashMap<String, Object> goal);

    @PUT("goals/trash/")
    Observable<StandardResponse> trashGoal(@Body HashMap<String, Object> goal);

    @PUT("goals/untrash/")
    Observable<StandardResponse> untrashGoal(@Body HashMap<String, Object> goal);

    @POST("goals")
    Observable<StandardResponse> createGoal(@Body Goal goal);

    /**
     * api connector builder
     */

    class Builder {

        static final JsonFormat JSON_FORMAT = new JsonFormat();
        static final Gson GSON = JSON_FORMAT.getGson();
        /**
         * Built on first use by getUserAgentInfo and kept for the life of the process.
         */
        private static String mUserAgentInfo;

        public static DoitApi createService() {
            return createService(null);
        }

        /**
         * authToken is the complete header value, such as the "Basic ..." string from
         * ApiConfig.getBasicAuth(). With null, no interceptor is added, and requests then carry
         * none of the three headers.
         */
        public static DoitApi createService(final String authToken) {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            httpClient.connectTimeout(60, TimeUnit.SECONDS);
            httpClient.readTimeout(60, TimeUnit.SECONDS);

            // add user-agent info and auth info
            if (authToken != null) {
                httpClient.addInterceptor(chain -> {
                    Request original = chain.request();
                    // header() replaces any existing header of the same name, and
                    // method(original.method(), original.body()) keeps the verb and body
                    // unchanged.
                    Request.Builder requestBuilder = original.newBuilder()
                            .header("Authorization", authToken)
                            .header("Accept", "application/json")
                            .header("User-Agent", getUserAgentInfo())
                            .method(original.method(), original.body());
                    return chain.proceed(requestBuilder.build());
                });
            }

            OkHttpClient client = httpClient.build();


            Retrofit.Builder builder = new Retrofit.Builder();

            // The base URL is read only here, so a later ApiConfig.changeServerType affects only
            // services created after it.
            Retrofit doitRest = builder
                    .baseUrl(ApiConfig.getBaseUrl()) // BaseUrl set here
                    .client(client)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                    .addConverterFactory(GsonConverterFactory.create(GSON))
                    .build();


            return doitRest.create(DoitApi.class);
        }

        /**
         * Produces, for example, "TaskClient for Android" followed directly by the version name,
         * then " (package; code; ) ", then " (Android; release; device; locale; zone (GMT offset)
         * offset 28800 (Daylight); manufacturer:X; Model:Y) ". The version name follows with no
         * space.
         */
        private static String getUserAgentInfo() {
            if (StringUtils.isEmpty(mUserAgentInfo)) {
                StringBuffer appInfo = new StringBuffer();

                appInfo.append("TaskClient for Android").append(App.getVersionName());

                StringBuffer deviceInfo = new StringBuffer();

                // If any lookup throws, deviceInfo keeps only what was appended so far, and that
                // shorter string is still cached as the header.
                try {
                    final String END_COMPONENT_MARK = "; ";
                    deviceInfo.append(" (");
                    deviceInfo.append(App.get().getPackageName()).append(END_COMPONENT_MARK)
                            .append(App.getVersionCode()).append(END_COMPONENT_MARK);
                    deviceInfo.append(") ");

                    TimeZone tz = TimeZone.getDefault();

                    deviceInfo .append(" (")
                            .append("Android; ").append(Build.VERSION.RELEASE).append(END_COMPONENT_MARK)
                            .append(Build.DEVICE).append(END_COMPONENT_MARK)
                            .append(LocalSettings.getLocaleInfo()).append(END_COMPONENT_MARK)
                            .append(tz.getID()).append(" (").append(DateUtils.getGMTOffset()).append(")")
                            .append(" offset ").append(tz.getRawOffset() / 1000);

                    // Daylight time is checked once, at the first build, so the cached string does
                    // not change when DST switches.
                    if (tz.inDaylightTime(new Date())) {
                        deviceInfo.append(" (Daylight)");
                    }

                    deviceInfo.append(END_COMPONENT_MARK);
                    deviceInfo.append("manufacturer:").append(Build.MANUFACTURER).append(END_COMPONENT_MARK);
                    deviceInfo.append("Model:").append(Build.MODEL);

                    deviceInfo.append(") ");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mUserAgentInfo = appInfo.append(deviceInfo).toString();
            }
            return mUserAgentInfo;
        }
    }


}
