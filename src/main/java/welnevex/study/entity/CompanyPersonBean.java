/*
 * One member of the user's company, offered in pick lists when enrolling: a User with the
 * name, ID card and education the lists show.
 */
package welnevex.study.entity;

public class CompanyPersonBean extends User {
    private String name;
    private String idcard;
    private String highesteducation;

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getHighesteducation() {
        return highesteducation;
    }
}
