// Stand-in for the wrapper kind 4 of FactoryLambda builds around its options.
package wrappers

import app.data.flow.SerialHolder

class SerialWrapper(val options: SerialHolder)
