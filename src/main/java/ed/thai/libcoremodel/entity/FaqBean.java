/*
 * Getter-only data holder with a total count and question-answer entries. Its fields are filled by
 * reflection, as by a JSON parser, and stay null or 0 for absent keys.
 */
package ed.thai.libcoremodel.entity;

import java.util.List;

/**
 * One page of questions and answers.
 */
public class FaqBean {
    private int totalCount;
    private List<ResultBean> result;

    public int getTotalCount() {
        return totalCount;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String question;
        private String answer;

        public String getQuestion() {
            return question;
        }

        public String getAnswer() {
            return answer;
        }
    }
}
