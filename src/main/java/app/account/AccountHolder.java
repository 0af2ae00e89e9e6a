/*
 * Keeps one Account and its type string in mutable static fields that any code in the process can
 * read or reassign.
 */
package app.account;

import android.accounts.Account;

public final class AccountHolder
{
    public static Account account;
    public static String accountType;
}
