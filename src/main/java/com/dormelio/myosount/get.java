package com.dormelio.myosount;

/**
 * One row of the qes table: the question id, the question and its four options.
 */
public class get {
	/**
	 * All six stay null until set; no is the question id that stubs/answers.properties is keyed
	 * by, as VoteTest looks it up.
	 */
	String no, qes, one, two, three, four;

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}

	public String getQes() {
		return qes;
	}

	public void setQes(String qes) {
		this.qes = qes;
	}

	public String getOne() {
		return one;
	}

	public void setOne(String one) {
		this.one = one;
	}

	public String getTwo() {
		return two;
	}

	public void setTwo(String two) {
		this.two = two;
	}

	public String getThree() {
		return three;
	}

	public void setThree(String three) {
		this.three = three;
	}

	public String getFour() {
		return four;
	}

	public void setFour(String four) {
		this.four = four;
	}
}
