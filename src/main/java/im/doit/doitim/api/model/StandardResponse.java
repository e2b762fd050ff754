/*
 * Maps a server response envelope through Gson: an error code, message, type string and a nested
 * data object with a usn. The is* predicates compare `type` with fixed literals. needUpdateUsn
 * tests `code` against E906. getUsn reads the nested data object, not the top-level usn field.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StandardResponse implements Serializable{

	/**
	 * These int status constants are not compared with anything in this class, because `code` is a
	 * String.
	 */
	public static final int SUCCESS = 200;
	public static final int CONFLICT = 409;
	public static final int VERSION_TOO_OLD = 426;
	public static final int DOIT_ERROR = 400;
	public static final int UNAUTHORIZED = 401;
	public static final int ORDINARY_ACCOUNT = 402;
	public static final int DOIT_GCAL_ERROR = 412;
	public static final int EXPIRED_ACCOUNT = 418;
	public static final String E906 = "E906";
	public static final int SERVER_MIGRATE = 301;

	/**
	 * The top-level usn is only written by setUsn and printed by toString. getUsn does not read
	 * it.
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("usn")
	private long usn;

	public void setUsn(final long usn) {
		this.usn = usn;
	}

	/**
	 * 发生的错误代码
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("code")
	private String code;

	/**
	 * 发生错误时的错误信息提醒.
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("message")
	private String message;

	/**
	 * 发生错误类型
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("type")
	private String type;

	/**
	 * 响应返回的数据
	 */
	@Expose(serialize = true, deserialize = true)
	@SerializedName("data")
	private StandardData data;

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the data
	 */
	public StandardData getData() {
		return data;
	}

	/**
	 * @param data
	 *            the data to set
	 */
	public void setData(StandardData data) {
		this.data = data;
	}
	
	public boolean isTask(){
		// The literal comes first in each type check, so a null `type` gives false instead of
		// throwing.
		return "task".equals(type);
	}
	
	public boolean isUser(){
		return "user".equals(type);
	}
	
	public long getUsn() {
		// Falls back to 0 when the response has no data object.
		return data != null ? data.getUsn() : 0;
	}

	public boolean needUpdateUsn(){
		// True only when the code string equals E906 exactly.
		return E906.equals(code);
	}
	
	@Override
	public String toString() {
		return "StandardResponse{" +
				"code='" + code + '\'' +
				", message='" + message + '\'' +
				", type='" + type + '\'' +
				", usn=" + usn +
				'}';
	}

	public boolean isGoal() {
		return "goal".equals(type);
	}

	public boolean isProject() {
		return "project".equals(type);
	}

	public boolean isTaskContext() {
		return "context".equals(type);
	}

	public boolean isSubTask() {
		return "subtask".equals(type);
	}

	public boolean isBox() {
		return "box".equals(type);
	}
}
