/*
 * Handles AccountManager callbacks for an account type by sending account creation to a separate
 * screen and declining most other operations. addAccount creates no account itself; it returns a
 * Bundle whose Intent targets the class held in AccountAuthActivity.authActivityClass and carries
 * the request details. hasFeatures answers false, confirmCredentials returns null, and the
 * remaining callbacks throw UnsupportedOperationException.
 */
package app.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.link.AccountAuthActivity;

public final class AccountAuthenticator extends AbstractAccountAuthenticator
{
    public static final int DEFAULT_FLAG = 0;
    
    /**
     * Kept so addAccount can build its Intent; the same Context is also handed to the superclass
     * constructor.
     */
    public final Context context;
    
    public AccountAuthenticator(Context context)
    {
        super(context);
        this.context = context;
    }
    
    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options)
    {
        Intent intent = new Intent(this.context, AccountAuthActivity.authActivityClass);
        // These extras are what the launched activity receives: the add flag, the account type
        // and, under the KEY_AUTHENTICATOR_TYPES key, the requested token type.
        intent.putExtra("addAccount", true);
        intent.putExtra("accountType", accountType);
        intent.putExtra(AccountManager.KEY_AUTHENTICATOR_TYPES, authTokenType);
        // Passing the framework's response object lets the activity report its outcome back to the
        // caller that asked for the account.
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        // Returning KEY_INTENT tells AccountManager to start this screen rather than treating the
        // account as already created.
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }
    
    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features)
    {
        final Bundle result = new Bundle();
        // Answers false for any account and any feature list, including an empty one.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
    
    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options)
    {
        return null;
    }
    
    @Override
    public String getAuthTokenLabel(String authTokenType)
    {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType)
    {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle loginOptions)
    {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String s, Bundle bundle)
    {
        throw new UnsupportedOperationException();
    }
}
