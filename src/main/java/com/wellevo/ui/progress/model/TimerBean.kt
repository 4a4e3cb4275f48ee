/*
 * Holds the timer figures that GetTimerResponse reads from the server as eight nullable strings.
 * Each one is exposed both as a public @JvmField and through a get/set pair. Every field starts
 * null and stays null until its setter runs. The setters accept only non-null strings, so once a
 * field is set it cannot be cleared through them.
 */
package com.wellevo.ui.progress.model

class TimerBean {
    @JvmField var quitReasn: String? = null
    @JvmField var tanksNotVaped: String? = null
    @JvmField var moneySaved: String? = null
    @JvmField var nicotineNotInhaled: String? = null
    @JvmField var ejuiceNotInhaled: String? = null
    @JvmField var quitDateTime: String? = null
    @JvmField var currency: String? = null
    @JvmField var notificationCount: String? = null

    fun getQuitReason(): String? {
        return quitReasn
    }

    fun setQuitReason(quitReasn: String) {
        this.quitReasn = quitReasn
    }

    fun getNotificationCount(): String? {
        return notificationCount
    }

    fun setNotificationCount(notificationCount: String) {
        this.notificationCount = notificationCount
    }

    fun getCurrency(): String? {
        return currency
    }

    fun setCurrency(currency: String) {
        this.currency = currency
    }

    fun getTanksNotVaped(): String? {
        return tanksNotVaped
    }

    fun setTanksNotVaped(tanksNotVaped: String) {
        this.tanksNotVaped = tanksNotVaped
    }

    fun setMoneySaved(moneySaved: String) {
        this.moneySaved = moneySaved
    }

    fun setNicotineNotInhaled(nicotineNotInhaled: String) {
        this.nicotineNotInhaled = nicotineNotInhaled
    }

    fun setEjuiceNotInhaled(ejuiceNotInhaled: String) {
        this.ejuiceNotInhaled = ejuiceNotInhaled
    }

    fun setQuitDateTime(quitDateTime: String) {
        this.quitDateTime = quitDateTime
    }

    fun getMoneySaved(): String? {
        return moneySaved
    }

    fun getNicotineNotInhaled(): String? {
        return nicotineNotInhaled
    }

    fun getEjuiceNotInhaled(): String? {
        return ejuiceNotInhaled
    }

    fun getQuitDateTime(): String? {
        return quitDateTime
    }
}
