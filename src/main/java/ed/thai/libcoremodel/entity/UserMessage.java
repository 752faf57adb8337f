/*
 * Plain holder for a VIP flag and two counts, a limit and today's count, with a getter and setter
 * for each and no logic linking them.
 */
package ed.thai.libcoremodel.entity;

public class UserMessage {
    private boolean isVip;
    private int limitCount;
    private int todayCount;

    public int getLimitCount() {
        return limitCount;
    }

    public int getTodayCount() {
        return todayCount;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }
}
