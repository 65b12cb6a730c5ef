/*
 * Holds one member record: ids for the record, the applicant, the unit and the order, plus level,
 * due and apply dates, status, and renewal and sign-up flags, all as strings. Only getViplevelInt
 * adds logic, turning the stored level into an int so that callers can compare levels as numbers.
 */
package welnevex.study.entity.vip;

public class VipMsg {
    private String  id;					//ID
    private String userGuid;				//申请人ID
    private String danWeiGuid ;				//单位ID
    private String viplevel ;				//VIP等级
    /**
     * Dates are plain strings, and nothing here parses them or checks their format.
     */
    private String dueDate ;				//到期时间
    private String applyDate;				//申请时间
    private String orderGuid;            //订单ID
    private String vipStatus;				//是否为VIP
    private String renew;
    private String canSignUp;             //是否可以报名

	public String getCanSignUp() {
		return canSignUp;
	}

	public void setCanSignUp(String canSignUp) {
		this.canSignUp = canSignUp;
	}

	public String getRenew() {
		return renew;
	}

	public void setRenew(String renew) {
		this.renew = renew;
	}
    public void setId(String id) {
         this.id=id;
    }
    public String getId() {
         return id;
    }
    public void setUserGuid(String userGuid) {
         this.userGuid=userGuid;
    }
    public String getUserGuid() {
         return userGuid;
    }
    public void setDanWeiGuid(String danWeiGuid) {
         this.danWeiGuid=danWeiGuid;
    }
    public String getDanWeiGuid() {
        return danWeiGuid;
   }
    public void setViplevel(String viplevel) {
        this.viplevel=viplevel;
   }
    public String getViplevel() {
        return viplevel;
   }
    /**
     * Missing and unreadable levels get different values: null gives 0 and "3" gives 3. Text such
     * as "abc" or " 2" makes parseInt throw, since it does not trim spaces, and the catch turns
     * that into -1.
     */
    public int getViplevelInt() {
        String level = getViplevel();
        if(level == null){
            return 0;
        }else{
            try{
                return Integer.parseInt(level);
            }catch(Exception ex){
                return -1;
            }
        }
    }


    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public void setOrderGuid(String orderGuid) {
         this.orderGuid=orderGuid;
    }
    public String getOrderGuid() {
         return orderGuid;
    }
    public void setVipStatus(String vipStatus) {
         this.vipStatus=vipStatus;
    }
    public String getVipStatus() {
         return vipStatus;
    }
}
