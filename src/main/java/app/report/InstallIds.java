/*
 * Value object for the install ids given to crash reporting: the Crashlytics id is required, the
 * Firebase installation id may be null, and no authentication token is ever carried. Equality and
 * hashing cover both ids.
 */
package app.report;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.internal.common.InstallIdProvider;

public final class InstallIds extends InstallIdProvider.InstallIds {
    public final String crashlyticsInstallId;
    public final String firebaseInstallationId;

    public InstallIds(String crashlyticsInstallId, String firebaseInstallationId) {
        // Rejecting null here lets equals and hashCode dereference this id without checks.
        if (crashlyticsInstallId == null) {
            throw new NullPointerException("Null crashlyticsInstallId");
        } else {
            this.crashlyticsInstallId = crashlyticsInstallId;
            this.firebaseInstallationId = firebaseInstallationId;
        }
    }

    @Override
    @NonNull
    public String getCrashlyticsInstallId() {
        return this.crashlyticsInstallId;
    }

    @Override
    public String getFirebaseInstallationId() {
        return this.firebaseInstallationId;
    }

    @Override
    public String getFirebaseAuthenticationToken() {
        return null;
    }

    @Override
    public String toString() {
        return "InstallIds{crashlyticsInstallId=" + this.crashlyticsInstallId + ", firebaseInstallationId=" + this.firebaseInstallationId + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof InstallIdProvider.InstallIds)) {
            return false;
        } else {
            InstallIdProvider.InstallIds that = (InstallIdProvider.InstallIds)o;
            if (this.crashlyticsInstallId.equals(that.getCrashlyticsInstallId())) {
                String installationId = this.firebaseInstallationId;
                // Two null installation ids count as equal; a null on only one side gives false.
                if (installationId == null) {
                    if (that.getFirebaseInstallationId() == null) {
                        return true;
                    }
                } else if (installationId.equals(that.getFirebaseInstallationId())) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Seed 1, then for each field multiply by 1000003 and xor in its hash, with int overflow
        // wrapping; a null installation id adds 0.
        int h = 1;
        h *= 1000003;
        h ^= this.crashlyticsInstallId.hashCode();
        h *= 1000003;
        h ^= this.firebaseInstallationId == null ? 0 : this.firebaseInstallationId.hashCode();
        return h;
    }
}
