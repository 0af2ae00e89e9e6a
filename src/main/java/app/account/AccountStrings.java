/*
 * Holds three non-final static int ids named for the account label, provider and type.
 */
package app.account;

public final class AccountStrings
{
    public static int ark_account_label = 2131886326;
    public static int ark_account_provider = 2131886327;
    public static int ark_account_type = 2131886328;
}
