// Stand-in for the channel api's result type.
package results;

public final class ResultFactory {
    public static Failure failure(Throwable error) {
        return new Failure(error);
    }

    public static final class Failure {
        public final Throwable error;

        Failure(Throwable error) {
            this.error = error;
        }
    }
}
