// Stand-in for the store's point in time.
package com.google.firebase;

import java.util.Date;

public record Timestamp(Date date) {
}
