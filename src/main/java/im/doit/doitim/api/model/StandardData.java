/*
 * Carries the usn value from a response's data object. StandardResponse.getUsn reads it and
 * returns 0 when data is absent.
 */
package im.doit.doitim.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StandardData implements Serializable {
	@Expose(serialize = true, deserialize = true)
	@SerializedName("usn")
	private long usn;

	public long getUsn() {
		return usn;
	}

	public void setUsn(long usn) {
		this.usn = usn;
	}

}
