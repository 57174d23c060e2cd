/*
 * Declares no members, so all its behaviour comes from BaseService.
 */
package com.torsabex.bills;

import com.renlabex.framework.service.BaseService;

public class BillsServiceImpl extends BaseService implements IBillsService {
}
