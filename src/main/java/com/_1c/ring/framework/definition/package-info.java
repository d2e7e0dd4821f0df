/**
 * Treats parameters in this package as non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com._1c.ring.framework.definition;

import javax.annotation.ParametersAreNonnullByDefault;
