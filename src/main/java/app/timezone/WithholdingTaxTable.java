package app.timezone;

/**
 * Monthly income tax withheld from wages, as Korea's simplified withholding table (소득세법 시행령
 * 별표2, 2021) gives it. Each row of the table is the year's tax on twelve times the middle of its
 * pay band, worked out as below; dependents counts the taxpayer and every family member deducted
 * (SalaryViewModel adds the children to it).
 */
public final class WithholdingTaxTable {
    private WithholdingTaxTable() {
    }

    /**
     * The table's monthly tax, truncated to tens, for a month's taxable pay (non-taxable pay left
     * out).
     */
    public static long calculateWithholdingTax(long monthlyTaxable, int dependents) {
        int count = Math.max(dependents, 1);
        if (count > 11) {
            // Past 11 the table lowers the tax by its step from 10 to 11 for each further member.
            long eleven = calculateWithholdingTax(monthlyTaxable, 11);
            long ten = calculateWithholdingTax(monthlyTaxable, 10);
            return Math.max(eleven - (ten - eleven) * (count - 11), 0);
        }
        if (monthlyTaxable < 770_000) {
            return 0;
        }
        if (monthlyTaxable < 10_000_000) {
            // Bands are 5,000 wide below 1,500,000, 10,000 below 3,000,000, then 20,000.
            long width = monthlyTaxable < 1_500_000 ? 5_000 : monthlyTaxable < 3_000_000 ? 10_000 : 20_000;
            return monthlyTax(monthlyTaxable - monthlyTaxable % width + width / 2, count);
        }
        // From 10,000,000 the table adds to its 10,000,000 row a share of the pay above it.
        double base = monthlyTax(10_000_000, count);
        double over;
        if (monthlyTaxable <= 10_000_000) over = 0;
        else if (monthlyTaxable <= 14_000_000) over = (monthlyTaxable - 10_000_000) * 0.98 * 0.35 + 25_000;
        else if (monthlyTaxable <= 28_000_000) over = 1_397_000 + (monthlyTaxable - 14_000_000) * 0.98 * 0.38;
        else if (monthlyTaxable <= 30_000_000) over = 6_610_600 + (monthlyTaxable - 28_000_000) * 0.98 * 0.40;
        else if (monthlyTaxable <= 45_000_000) over = 7_394_600 + (monthlyTaxable - 30_000_000) * 0.40;
        else if (monthlyTaxable <= 87_000_000) over = 13_394_600 + (monthlyTaxable - 45_000_000) * 0.42;
        else over = 31_034_600 + (monthlyTaxable - 87_000_000) * 0.45;
        return Math.round(base + over) / 10 * 10;
    }

    /** The year's tax on twelve months of the given pay, by the month, truncated to tens. */
    private static long monthlyTax(long monthlyPay, int dependents) {
        double gross = monthlyPay * 12.0;
        double taxBase = gross - earnedIncomeDeduction(gross)
                // personal deduction, 1,500,000 a head
                - 1_500_000.0 * dependents
                // national pension, 4.5 % of the pay held between 320,000 and 5,030,000
                - Math.min(Math.max(monthlyPay, 320_000), 5_030_000) * 0.045 * 12
                - specialDeduction(gross, dependents);
        double tax = incomeTax(Math.max(taxBase, 0));
        long monthly = Math.round(tax - earnedIncomeTaxCredit(tax, gross)) / 12;
        // Tax under 1,000 a month is not collected.
        return monthly < 1_000 ? 0 : monthly / 10 * 10;
    }

    /** 근로소득공제 */
    private static double earnedIncomeDeduction(double gross) {
        if (gross <= 5_000_000) return gross * 0.7;
        if (gross <= 15_000_000) return 3_500_000 + (gross - 5_000_000) * 0.4;
        if (gross <= 45_000_000) return 7_500_000 + (gross - 15_000_000) * 0.15;
        if (gross <= 100_000_000) return 12_000_000 + (gross - 45_000_000) * 0.05;
        return 14_750_000 + (gross - 100_000_000) * 0.02;
    }

    /**
     * The part of the special deductions and credits (insurance, housing, standard credit) the
     * table assumes, by pay and number of dependents.
     */
    private static double specialDeduction(double gross, int dependents) {
        double overForty = Math.max(gross - 40_000_000, 0) * 0.04;
        if (dependents == 1) {
            if (gross <= 30_000_000) return 3_100_000 + gross * 0.04;
            if (gross <= 45_000_000) return 3_100_000 + gross * 0.04 - (gross - 30_000_000) * 0.05;
            if (gross <= 70_000_000) return 3_100_000 + gross * 0.015;
            return 3_100_000 + gross * 0.005;
        }
        if (dependents == 2) {
            if (gross <= 30_000_000) return 3_600_000 + gross * 0.04;
            if (gross <= 45_000_000) return 3_600_000 + gross * 0.04 - (gross - 30_000_000) * 0.05;
            if (gross <= 70_000_000) return 3_600_000 + gross * 0.02;
            return 3_600_000 + gross * 0.01;
        }
        if (gross <= 30_000_000) return 5_000_000 + gross * 0.07;
        if (gross <= 45_000_000) return 5_000_000 + gross * 0.07 - (gross - 30_000_000) * 0.05 + overForty;
        if (gross <= 70_000_000) return 5_000_000 + gross * 0.05 + overForty;
        return 5_000_000 + gross * 0.03 + overForty;
    }

    /** The 2021 progressive rates, 6 % to 45 %. */
    private static double incomeTax(double taxBase) {
        if (taxBase <= 12_000_000) return taxBase * 0.06;
        if (taxBase <= 46_000_000) return 720_000 + (taxBase - 12_000_000) * 0.15;
        if (taxBase <= 88_000_000) return 5_820_000 + (taxBase - 46_000_000) * 0.24;
        if (taxBase <= 150_000_000) return 15_900_000 + (taxBase - 88_000_000) * 0.35;
        if (taxBase <= 300_000_000) return 37_600_000 + (taxBase - 150_000_000) * 0.38;
        if (taxBase <= 500_000_000) return 94_600_000 + (taxBase - 300_000_000) * 0.40;
        if (taxBase <= 1_000_000_000) return 174_600_000 + (taxBase - 500_000_000) * 0.42;
        return 384_600_000 + (taxBase - 1_000_000_000) * 0.45;
    }

    /** 근로소득세액공제: 55 % of the tax up to 1,300,000 and 30 % above, capped by pay. */
    private static double earnedIncomeTaxCredit(double tax, double gross) {
        double credit = tax <= 1_300_000 ? tax * 0.55 : 715_000 + (tax - 1_300_000) * 0.30;
        double cap;
        if (gross <= 33_000_000) cap = 740_000;
        else if (gross <= 70_000_000) cap = Math.max(740_000 - (gross - 33_000_000) * 0.008, 660_000);
        else cap = Math.max(660_000 - (gross - 70_000_000) * 0.5, 500_000);
        return Math.min(credit, cap);
    }
}
