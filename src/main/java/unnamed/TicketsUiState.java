/*
 * Immutable view state for a ticket screen: the ticket list, loading and error state, and the
 * create and submit flags with a form error. Updates go through copy, which always builds a new
 * instance. equals, hashCode and toString all cover the same six fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TicketsUiState {
    public final List tickets;
    public final boolean isLoading;
    public final String errorMessage;
    public final boolean isCreating;
    public final boolean isSubmitting;
    public final String formError;

    public TicketsUiState(List tickets, boolean isLoading, String errorMessage, boolean isCreating, boolean isSubmitting, String formError) {
        this.tickets = tickets;
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.isCreating = isCreating;
        this.isSubmitting = isSubmitting;
        this.formError = formError;
    }

    /**
     * Each set bit in flags keeps the old field instead of the passed one: 1 tickets, 2 isLoading,
     * 4 errorMessage, 8 isCreating, 16 isSubmitting, 32 formError. For example, flags 62 replaces
     * only tickets and keeps the other five fields.
     */
    public static TicketsUiState copy(TicketsUiState ticketsUiState, List tickets, boolean isLoading, String errorMessage, boolean isCreating, boolean isSubmitting, String formError, int flags) {
        List newTickets = (flags & 1) != 0 ? ticketsUiState.tickets : tickets;
        boolean newIsLoading = (flags & 2) != 0 ? ticketsUiState.isLoading : isLoading;
        String newErrorMessage = (flags & 4) != 0 ? ticketsUiState.errorMessage : errorMessage;
        boolean newIsCreating = (flags & 8) != 0 ? ticketsUiState.isCreating : isCreating;
        boolean newIsSubmitting = (flags & 16) != 0 ? ticketsUiState.isSubmitting : isSubmitting;
        if ((flags & 32) != 0) {
            formError = ticketsUiState.formError;
        }
        ticketsUiState.getClass();
        // A null ticket list is rejected here with a NullPointerException. The two strings may
        // stay null.
        newTickets.getClass();
        return new TicketsUiState(newTickets, newIsLoading, newErrorMessage, newIsCreating, newIsSubmitting, formError);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof TicketsUiState)) {
                TicketsUiState otherState = (TicketsUiState) obj;
                // Tickets compare with List.equals, and the nullable strings compare with
                // null-safe areEqual, matching the fields used by hashCode.
                return this.tickets.equals(otherState.tickets) && this.isLoading == otherState.isLoading && Intrinsics.areEqual(this.errorMessage, otherState.errorMessage) && this.isCreating == otherState.isCreating && this.isSubmitting == otherState.isSubmitting && Intrinsics.areEqual(this.formError, otherState.formError);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order through HashUtils.combine with factor 31. Null
        // strings contribute 0, so equal states always hash alike.
        int iHashCode = HashUtils.combine(this.tickets.hashCode() * 31, this.isLoading, 31);
        String str = this.errorMessage;
        int iHashCode2 = HashUtils.combine(HashUtils.combine((iHashCode + (str == null ? 0 : str.hashCode())) * 31, this.isCreating, 31), this.isSubmitting, 31);
        String str2 = this.formError;
        return iHashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "TicketsUiState(tickets=" + this.tickets + ", isLoading=" + this.isLoading + ", errorMessage=" + this.errorMessage
                + ", isCreating=" + this.isCreating + ", isSubmitting=" + this.isSubmitting + ", formError=" + this.formError + ")";
    }
}
