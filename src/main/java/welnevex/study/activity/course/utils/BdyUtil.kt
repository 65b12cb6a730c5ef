/*
 * Static helpers for the course screens: filtering XueLiBean lists by remark, mapping status codes
 * to labels, and reading a parity code from an ID card number.
 */
package welnevex.study.activity.course.utils

import welnevex.study.entity.XueLiBean
import welnevex.study.utils.UserUtil

object BdyUtil {
    fun getFilterData(type: Int, data: List<XueLiBean>): MutableList<XueLiBean> {
        // Type 1 keeps remarks "1" and "3", and type 2 keeps "2" and "3", so entries with remark
        // "3" appear in both. Any other type gives a new empty list.
        when (type) {
            1 ->
                return data.filter { it.remark == "1" || it.remark == "3" }
                    .toMutableList()

            2 ->
                return data.filter { it.remark == "2" || it.remark == "3" }
                    .toMutableList()

            else ->
                return mutableListOf()
        }
    }

    val isSuperAgency: Boolean
        get() = 9 == UserUtil.getUser().orgtype


    /**
     * Returns 1 for an odd digit and 2 for an even one, taken from the 15th character of a
     * 15-character number or the 17th of an 18-character one. For example, a 17th character of '7'
     * gives 1. Other lengths give 2 because "0" is even, and a non-digit character gives 1.
     */
    fun getSexByIdCard(cardNo: String): Int {
        val sex: Int
        val sexS = when (cardNo.length) {
            15 -> cardNo.substring(14, 15)
            18 -> cardNo.substring(16, 17)
            else -> "0"
        }
        sex = try {
            if (Integer.parseInt(sexS) % 2 == 0) {
                2
            } else {
                1
            }
        } catch (e: Exception) {
            1
        }
        return sex
    }

    /**
     * A null or unknown status gives an empty label.
     */
    fun getCheckStatusText(status: String?): String {

        return when (status) {
            "1" -> "编辑中"
            "2" -> "待审核"
            "3" -> "审核通过"
            "4" -> "退回"
            else -> ""
        }
    }

    fun getStatusText(status: String?): String {
        return when (status) {
            "1" -> "待付款"
            "2" -> "已付款"
            "3" -> "取消支付"
            "4" -> "免费"
            else -> ""
        }
    }

    fun isBdy(categoryCode: String): Boolean {
        return categoryCode == "A08" || categoryCode == "A09"
    }
}
