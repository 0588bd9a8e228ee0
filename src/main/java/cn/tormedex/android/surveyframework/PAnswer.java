/*
 * Plain bean for one answer: its title and code are read and written only through their accessors,
 * and its owning PQuestion is set with setParent.
 */
package cn.tormedex.android.surveyframework;

/**
 * An answer of a question: its title and the code added to the score when it is checked.
 */
public class PAnswer {

	private String name;

	private int code;

	private PQuestion parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setParent(PQuestion parent) {
		this.parent = parent;
	}

}
