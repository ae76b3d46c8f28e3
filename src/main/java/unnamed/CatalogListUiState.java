/*
 * Holds a catalog screen's title, motorcycle list, loading flag and optional error message in
 * final fields, and compares, hashes and prints all four.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CatalogListUiState {
    public final String errorMessage;
    public final boolean isLoading;
    public final List motorcycles;
    public final String title;

    public CatalogListUiState(String str, String str2, List list, boolean z) {
        // Null check: a null title throws NullPointerException. The error message may be null, and
        // the list is not checked here, though equals and hashCode dereference it.
        str.getClass();
        this.title = str;
        this.motorcycles = list;
        this.isLoading = z;
        this.errorMessage = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CatalogListUiState) {
                CatalogListUiState catalogListUiState = (CatalogListUiState) obj;
                if (Intrinsics.areEqual(this.title, catalogListUiState.title) && this.motorcycles.equals(catalogListUiState.motorcycles) && this.isLoading == catalogListUiState.isLoading && Intrinsics.areEqual(this.errorMessage, catalogListUiState.errorMessage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the title and then the motorcycles with multiplier 31, passes that and isLoading
        // through hashBoolean, then adds the message hash, which is 0 when the message is null.
        int c = HashCodes.hashBoolean((this.motorcycles.hashCode() + (this.title.hashCode() * 31)) * 31, this.isLoading, 31);
        String str = this.errorMessage;
        return c + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "CatalogListUiState(title=" + this.title + ", motorcycles=" + this.motorcycles + ", isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage + ")";
    }
}
