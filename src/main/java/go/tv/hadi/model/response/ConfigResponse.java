/*
 * Carries configuration entries, countries and currencies as top-level lists rather than under a
 * result object. The getters return them unchanged, so each may be null.
 */
package go.tv.hadi.model.response;

import go.tv.hadi.model.entity.Config;
import go.tv.hadi.model.entity.ConfigCurrency;
import go.tv.hadi.model.entity.Country;

import java.util.List;

public class ConfigResponse extends BaseResponse {

    public List<Config> configs;

    public List<Country> countries;

    public List<ConfigCurrency> currency;

    public List<Config> getConfigs() {
        return configs;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<ConfigCurrency> getCurrency() {
        return currency;
    }

}
