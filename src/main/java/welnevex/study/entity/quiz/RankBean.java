/*
 * One row of the company ranking.
 */
package welnevex.study.entity.quiz;

/**
 * One read-only ranking row; count, rank and bestscore are all strings, so any ordering or
 * arithmetic on them needs parsing first.
 */
public class RankBean {
    private String username;
    private String count;
    private String rank;
    private String bestscore;

    public String getUsername() {
        return username;
    }

    public String getCount() {
        return count;
    }

    public String getRank() {
        return rank;
    }

    public String getBestscore() {
        return bestscore;
    }
}
