/**
 * Treats parameters across this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.ring.framework.context;

import javax.annotation.ParametersAreNonnullByDefault;
