package go.tv.hadi.model.request;

/**
 * A question suggested by the user, with three answers and the index of the correct one.
 */
public class SubmitQuestionRequest extends BaseRequest {
	public String questionText;
	public String answer0;
	public String answer1;
	public String answer2;
	public int correctIndex;
	public int categoryId;

	public void setAnswer0(String answer0) {
		this.answer0 = answer0;
	}

	public void setAnswer1(String answer1) {
		this.answer1 = answer1;
	}

	public void setAnswer2(String answer2) {
		this.answer2 = answer2;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void setCorrectIndex(int correctIndex) {
		this.correctIndex = correctIndex;
	}

	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}
}
