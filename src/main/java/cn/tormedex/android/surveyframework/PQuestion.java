/*
 * Plain bean for one question; the answer list is stored and returned as the same object, so a
 * caller that changes the returned list changes this question's answers.
 */
package cn.tormedex.android.surveyframework;

import java.util.List;

/**
 * A question of the survey: its name, its type (PROTOTYPE or SINGELON) and its answers.
 */
public class PQuestion {

	private String name;

	/**
	 * Kept as a free String, so nothing here checks it is one of the two named types.
	 */
	private String type;

	private List<PAnswer> answers;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<PAnswer> getAnswers() {
		return answers;
	}

	public void setAnswers(List<PAnswer> answers) {
		this.answers = answers;
	}

}
