/*
 * Kind 0 is the same flag step as kind 0 of OpenAdAction. Any other kind casts first to a
 * StorageConfig.ConnectionFactory and second to a String, opens a connection with that string, and
 * returns the connection instead of Unit.
 */
package ad;

import com.dravelin.bibledailyverse.module.ad.AdManager;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ref.Flag;

import sql.DbConnection;
import sql.SqlExec;

import storage.StorageConfig;

public final class QueryAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Serializable second;

    public QueryAction(Object op1, Serializable op2, int kind) {
        this.kind = kind;
        this.first = op1;
        this.second = op2;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            Flag dispatcher = (Flag) first;
            dispatcher.value = true;
            AdManager.checkBothLoaded(dispatcher, (Flag) second);
            return Unit.INSTANCE;
        }
        DbConnection connection = ((StorageConfig.ConnectionFactory) first).open((String) second);
        SqlExec.execute(connection, "PRAGMA query_only = 1");
        return connection;
    }
}
