/*
 * Describes one learning-progress step, built either from a kind plus an amount or from an amount
 * plus day and word totals, with no logic beyond getters and setters.
 */
package ed.thai.libcoremodel.entity;

public class WordLearn {


    /**
     * These are the values for type. An int field defaults to 0, which equals WORD_COUNT.
     */
    public static final int WORD_COUNT = 0;
    public static final int CHAT_COUNT = 1;
    private int type;

    public static final int DAY_COUNT = 2;

    private int dayCount;
    private int wordCount;
    private int increment;

    public void setType(int type) {
        this.type = type;
    }

    public WordLearn(int type, int increment) {
        this.type = type;
        this.increment = increment;
    }

    /**
     * Leaves type at its default 0, so an object built this way reports getType() == WORD_COUNT
     * unless setType is called.
     */
    public WordLearn(int increment,int dayCount,int wordCount) {
        this.increment = increment;
        this.dayCount = dayCount;
        this.wordCount = wordCount;
    }

    public int getType() {
        return type;
    }

    public int getDayCount() {
        return dayCount;
    }

    public int getIncrement() {
        return increment;
    }

    public int getWordCount() {
        return wordCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setIncrement(int increment) {
        this.increment = increment;
    }

    public void setWordCount(int wordCount) {
        this.wordCount = wordCount;
    }
}
