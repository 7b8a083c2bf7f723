package app.calculator.config

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.zensatia.ads.mediation.AdManager

class CalcConfig {
    companion object {
        /**
         * Default banner schedule when no network order is stored. Each name is an adapter class
         * name without its "AdView" suffix (see AdManagerAdView.loadBannerPlatform).
         */
        val AdNetworks: Array<String> = arrayOf("Admob", "Adfit", "Cauly")

        /**
         * Extras handed to AdManager.init. Holds no ad unit ids, so adapters read only what the
         * server schedule supplies.
         */
        val AdConfig: AdManager.Extras = AdManager.newConfigBuilder().build()

        // region data store keys; every value is stored as a string
        val exchangeRate: Preferences.Key<String> = stringPreferencesKey("exchange_rate")
        val datesKey: Preferences.Key<String> = stringPreferencesKey("dates")
        val worldTimeKey: Preferences.Key<String> = stringPreferencesKey("world_time")

        val addedFuel: Preferences.Key<String> = stringPreferencesKey("added_fuel")
        val addedTax: Preferences.Key<String> = stringPreferencesKey("added_tax")
        val amountType: Preferences.Key<String> = stringPreferencesKey("amount_type")
        val annualLeaveLeft: Preferences.Key<String> = stringPreferencesKey("annual_leave_left")
        val averageCycle: Preferences.Key<String> = stringPreferencesKey("average_cycle")
        val averagePeriod: Preferences.Key<String> = stringPreferencesKey("average_period")
        val billAmount: Preferences.Key<String> = stringPreferencesKey("bill_amount")
        val calendarDate: Preferences.Key<String> = stringPreferencesKey("calendar_date")
        val calendarLeapMonth: Preferences.Key<String> = stringPreferencesKey("calendar_leap_month")
        val calendarType: Preferences.Key<String> = stringPreferencesKey("calendar_type")
        val childrenNumber: Preferences.Key<String> = stringPreferencesKey("children_number")
        val currencyCode: Preferences.Key<String> = stringPreferencesKey("currency_code")
        val discountPercent: Preferences.Key<String> = stringPreferencesKey("discount_percent")
        val distance: Preferences.Key<String> = stringPreferencesKey("distance")
        val distanceUnit: Preferences.Key<String> = stringPreferencesKey("distance_unit")
        val familyNumber: Preferences.Key<String> = stringPreferencesKey("family_number")
        val fromAmount: Preferences.Key<String> = stringPreferencesKey("from_amount")
        val fromCurrencyCode: Preferences.Key<String> = stringPreferencesKey("from_currency_code")
        val fromUnit: Preferences.Key<String> = stringPreferencesKey("from_unit")
        val fromValue: Preferences.Key<String> = stringPreferencesKey("from_value")
        val fuelEfficiency: Preferences.Key<String> = stringPreferencesKey("fuel_efficiency")
        val fuelEfficiencyUnit: Preferences.Key<String> = stringPreferencesKey("fuel_efficiency_unit")
        val fuelPrice: Preferences.Key<String> = stringPreferencesKey("fuel_price")
        val fuelUnit: Preferences.Key<String> = stringPreferencesKey("fuel_unit")
        val healthAge: Preferences.Key<String> = stringPreferencesKey("health_age")
        val healthGender: Preferences.Key<String> = stringPreferencesKey("health_gender")
        val healthHeight: Preferences.Key<String> = stringPreferencesKey("health_height")
        val healthHeightUnit: Preferences.Key<String> = stringPreferencesKey("health_height_unit")
        val healthWeight: Preferences.Key<String> = stringPreferencesKey("health_weight")
        val healthWeightUnit: Preferences.Key<String> = stringPreferencesKey("health_weight_unit")
        val hireDate: Preferences.Key<String> = stringPreferencesKey("hire_date")
        val interestFrequency: Preferences.Key<String> = stringPreferencesKey("interest_frequency")
        val interestIncomeTaxRate: Preferences.Key<String> = stringPreferencesKey("interest_income_tax_rate")
        val interestRate: Preferences.Key<String> = stringPreferencesKey("interest_rate")
        val lastDate: Preferences.Key<String> = stringPreferencesKey("last_date")
        val loanInterestRate: Preferences.Key<String> = stringPreferencesKey("loan_interest_rate")
        val loanPrincipal: Preferences.Key<String> = stringPreferencesKey("loan_principal")
        val loanRepaymentMethod: Preferences.Key<String> = stringPreferencesKey("loan_repayment_method")
        val period: Preferences.Key<String> = stringPreferencesKey("period")
        val periodType: Preferences.Key<String> = stringPreferencesKey("period_type")
        val person: Preferences.Key<String> = stringPreferencesKey("person")
        val price: Preferences.Key<String> = stringPreferencesKey("price")
        val retireDate: Preferences.Key<String> = stringPreferencesKey("retire_date")
        val salary: Preferences.Key<String> = stringPreferencesKey("salary")
        val salary3m: Preferences.Key<String> = stringPreferencesKey("salary_3m")
        val salaryAmount: Preferences.Key<String> = stringPreferencesKey("salary_amount")
        val salaryType: Preferences.Key<String> = stringPreferencesKey("salary_type")
        val savingsAmount: Preferences.Key<String> = stringPreferencesKey("savings_amount")
        val savingsType: Preferences.Key<String> = stringPreferencesKey("savings_type")
        val taxFreeAmount: Preferences.Key<String> = stringPreferencesKey("tax_free_amount")
        val taxRate: Preferences.Key<String> = stringPreferencesKey("tax_rate")
        val tipAmount: Preferences.Key<String> = stringPreferencesKey("tip_amount")
        val tipPercent: Preferences.Key<String> = stringPreferencesKey("tip_percent")
        val toCurrencyCode: Preferences.Key<String> = stringPreferencesKey("to_currency_code")
        val toUnit: Preferences.Key<String> = stringPreferencesKey("to_unit")
        val type: Preferences.Key<String> = stringPreferencesKey("type")
        val unit: Preferences.Key<String> = stringPreferencesKey("unit")
        // endregion

        private val history: Preferences.Key<String> = stringPreferencesKey("history")
        private val gradePoints: Preferences.Key<String> = stringPreferencesKey("grade_points")

        fun historyKey(): Preferences.Key<String> = history

        fun gradePointsKey(): Preferences.Key<String> = gradePoints
    }
}
