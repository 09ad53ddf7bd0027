/*
 * Immutable result wrapper pairing a ResourceStatus with optional data, message and error. Value
 * equality, hashing and the text form all cover all four fields. The shared factory builds success
 * results.
 */
package app.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Resource<T> {

    /**
     * Single shared factory, so callers can write Resource.factory.success(data).
     */
    public static final Factory factory = new Factory(null);

    @NonNull
    public final ResourceStatus status;
    @Nullable
    public final T data;
    @Nullable
    public final String message;
    @Nullable
    public final Throwable errorException;

    /**
     * errorException always ends up null here, whatever error is passed; defaultsMask is not read.
     */
    public Resource(@NonNull ResourceStatus status, @Nullable T data, @Nullable String message, @Nullable Throwable error, int defaultsMask) {
        error = null;

        this.status = status;
        this.data = data;
        this.message = message;
        this.errorException = error;
    }

    public Resource(@NonNull ResourceStatus status, @Nullable T data, @Nullable String message, @Nullable Throwable errorException, DefaultConstructorMarker marker) {
        this.status = status;
        this.data = data;
        this.message = message;
        this.errorException = errorException;
    }

    /**
     * Same instance is equal at once; otherwise every field must match, with Intrinsics.areEqual
     * treating two nulls as equal.
     */
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof Resource) {
                Resource that = (Resource) other;
                if (Intrinsics.areEqual(this.status, that.status) && Intrinsics.areEqual(this.data, that.data) && Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.errorException, that.errorException)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    /**
     * Combines the four fields in order with a factor of 31, null counting as 0; with only status
     * set to hash s the result is s*29791, wrapping on int overflow.
     */
    public int hashCode() {
        ResourceStatus currentStatus = this.status;
        int result = (currentStatus != null ? currentStatus.hashCode() : 0) * 31;
        Object currentData = this.data;
        result = (result + (currentData != null ? currentData.hashCode() : 0)) * 31;
        String currentMessage = this.message;
        result = (result + (currentMessage != null ? currentMessage.hashCode() : 0)) * 31;
        Throwable currentError = this.errorException;
        result += currentError != null ? currentError.hashCode() : 0;
        return result;
    }

    @NonNull
    public String toString() {
        // The text starts with "ResourceData", not the class name.
        return "ResourceData(status=" + this.status + ", data=" + this.data + ", message=" + this.message + ", errorException=" + this.errorException + ")";
    }

    public static final class Factory {
        public Factory() {
        }

        @NonNull
        public final <T> Resource<T> success(T data) {
            ResourceStatus status = ResourceStatus.STATE_SUCCESS;
            Throwable error = null;
            int defaultsMask = 8;
            return new Resource(status, data, null, error, defaultsMask);

        }

        public Factory(DefaultConstructorMarker constructorMarker) {
        }
    }
}
