/*
 * Request body for a page of a company's persons.
 */
package welnevex.study.entity;

/**
 * Filled through setters and sent as a request body; currentPage and pageItemNum are ints that
 * stay 0 if their setters are never called.
 */
public class PersonCompanyListRequestParam {
    private String companyId;
    private int currentPage;
    private int pageItemNum;

    /**
     * companyId is the only field with a getter.
     */
    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageItemNum(int pageItemNum) {
        this.pageItemNum = pageItemNum;
    }
}
