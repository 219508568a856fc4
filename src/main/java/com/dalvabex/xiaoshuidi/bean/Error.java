package com.dalvabex.xiaoshuidi.bean;

/**
 * An error body nests its message as errors.detail. If errors is null, toString prints errors=null
 * rather than throwing.
 */
public class Error {
    @Override
    public String toString() {
        return "Error{" +
                "errors=" + errors +
                '}';
    }

    /**
     * errors : {"detail":"No Bill matches the given query."}
     */

    public ErrorsEntity errors;

    public static class ErrorsEntity {
        /**
         * detail : No Bill matches the given query.
         */

        public String detail;

        @Override
        public String toString() {
            return "ErrorsEntity{" +
                    "detail='" + detail + '\'' +
                    '}';
        }
    }
}
