/*
 * Bundles what an open-membership reply carries: code items, order prices, member users and two
 * int selectors. The lists are stored by reference and stay null until set, while curType and
 * selectGrade read 0 until set.
 */
package welnevex.study.entity.vip;

import java.util.List;

import welnevex.study.entity.User;

/**
 * 开通会员返回消息
 */
public class OpenVipMessage {
    private List<CodeMain> codeMain;
    private List<OrderPrice> orderPrice;
    private List<User> huiyuanUsers;
    /**
     * Nothing here limits curType to a range, so any int is kept.
     */
    private int curType;
    private int selectGrade;//选择按钮的类型

    public int getCurType() {
        return curType;
    }

    public void setCurType(int curType) {
        this.curType = curType;
    }

    public int getSelectGrade() {
        return selectGrade;
    }

    public void setSelectGrade(int selectGrade) {
        this.selectGrade = selectGrade;
    }

    public void setCodeMain(List<CodeMain> codeMain) {
        this.codeMain = codeMain;
    }

    public List<CodeMain> getCodeMain() {
        return codeMain;
    }

    public void setOrderPrice(List<OrderPrice> orderPrice) {
        this.orderPrice = orderPrice;
    }

    public List<OrderPrice> getOrderPrice() {
        return orderPrice;
    }

    public List<User> getHuiyuanUsers() {
        return huiyuanUsers;
    }

    public void setHuiyuanUsers(List<User> huiyuanUsers) {
        this.huiyuanUsers = huiyuanUsers;
    }
}
